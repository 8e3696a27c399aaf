// Stand-in for the item replacement mod: it builds nothing here.
package com.mafuyu404.oneenoughitem.client;

public class ClientContext {
    public static boolean isBuilding() {
        return false;
    }
}
