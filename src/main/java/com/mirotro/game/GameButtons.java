/*
 * Callbacks the game uses to show or hide its end-of-round controls.
 */
package com.mirotro.game;

public interface GameButtons {
    void hideButtons();

    void showButtons();
}
