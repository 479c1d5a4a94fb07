// Stand-in of the host for running this mod here.
package net.minecraft.util;

/** Which side predicts an action; SERVER_ONLY: the server alone does it. */
public enum Prediction {
    SERVER_ONLY
}
