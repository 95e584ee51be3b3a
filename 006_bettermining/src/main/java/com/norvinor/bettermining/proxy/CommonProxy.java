/*
 * Base proxy whose hooks do nothing: addArmor ignores its argument and returns 0.
 */
package com.norvinor.bettermining.proxy;

public class CommonProxy {

    public void registerRenderers() {
    }

    public int addArmor(String armor) {
        return 0;
    }
}
