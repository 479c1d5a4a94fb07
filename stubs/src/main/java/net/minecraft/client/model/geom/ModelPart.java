// Stand-in of the host for running this mod here.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    private final Map<String, ModelPart> children;
    public float xRot;
    public float yRot;
    public float zRot;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        return children.get(name);
    }
}
