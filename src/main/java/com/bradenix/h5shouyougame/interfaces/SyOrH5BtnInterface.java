/*
 * Callback that hands one boolean switch state to its implementer.
 */
package com.bradenix.h5shouyougame.interfaces;

public interface SyOrH5BtnInterface {
    void SyOrH5BtnSwitch(boolean isSyOrH5);
}
