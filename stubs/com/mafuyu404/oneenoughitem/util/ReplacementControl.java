// Stand-in for the item replacement mod: it skips nothing here.
package com.mafuyu404.oneenoughitem.util;

public class ReplacementControl {
    public static boolean shouldSkipReplacement() {
        return false;
    }
}
