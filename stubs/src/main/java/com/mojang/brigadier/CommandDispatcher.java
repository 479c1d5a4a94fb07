// Stand-in of the host for running this mod here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Parses a command line word by word through the literal and argument nodes, then runs the last node's command. */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        // Splits on spaces, while Brigadier reads with a StringReader and supports quoted strings.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            // The first child that parses wins, with no backtracking; Brigadier tries every
            // matching branch.
            for (ArgumentBuilder<S, ?> child : candidates) {
                if (!child.getRequirement().test(source)) continue;
                try {
                    Object value = child.parse(word);
                    if (value == null) continue;
                    arguments.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            candidates = node.getChildren();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
