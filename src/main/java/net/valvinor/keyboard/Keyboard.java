package net.valvinor.keyboard;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

/**
 * trida zjistujici, ktere klavesy jsou prave stisknute na pozadovane komponente
 */
public class Keyboard implements KeyListener, FocusListener {

    private Set<Integer> keyCodes;

    /**
     * Registers this object as key and focus listener on eventSource, as KeyboardForGame does.
     */
    public Keyboard(Component eventSource) {
        this.keyCodes = new HashSet<Integer>();

        eventSource.addKeyListener(this);
        eventSource.addFocusListener(this);
    }

    /**
     * zjisti, zda je klavesa stisknuta
     * 
     * @param keyCode kod klavesy z KeyEvent
     * 
     * @return true, pokud je klavesa drzena
     */
    public boolean isKeyDown(int keyCode) {
        return this.keyCodes.contains(keyCode);
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        this.keyCodes.add(e.getKeyCode());
    }

    @Override
    public void keyReleased(KeyEvent e) {
        this.keyCodes.remove(e.getKeyCode());
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        // A release that arrives while focus is elsewhere never reaches keyReleased.
        this.keyCodes.clear();
    }

}
