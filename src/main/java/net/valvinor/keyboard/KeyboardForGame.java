package net.valvinor.keyboard;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Timer;

/**
 * trida pro psani her napojitelna na pozadovanou komponentu
 */
public class KeyboardForGame implements KeyListener, FocusListener {

    private List<MultiKeyListener> listeners;
    private Set<Integer> keyCodes;

    private Timer timer;

    /**
     * Registers this object as key and focus listener on eventSource; no method here unregisters
     * it.
     */
    public KeyboardForGame(Component eventSource) {
        this.listeners = new ArrayList<MultiKeyListener>();

        this.keyCodes = new HashSet<Integer>();
        
        /**
         * pokud je neco v kodech, pak spusteni casovace, ktery 
         * vyvola udalost v konstantinim intervalu
         */
        this.timer = new Timer(50, new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                sendKeyPressedEvent();
            }
            
        });

        // With no initial delay, the first key press fires a pressed event at once, then one every
        // 50 ms while any key is held.
        this.timer.setInitialDelay(0);

        eventSource.addKeyListener(this);
        eventSource.addFocusListener(this);
    }

    /**
     * pokud obsahuje kod, pak vyvolani udalosti pro vsekch kody, ktere obsahuje
     */
    private void sendKeyPressedEvent() {
        if ( !this.keyCodes.isEmpty() ) {
            // Listeners are copied to an array so a callback may add or remove listeners without
            // breaking the loop.
            for (MultiKeyListener listener: this.listeners.toArray(new MultiKeyListener[0])) {
                // Each listener gets its own event; the held codes are copied, so later presses or
                // releases do not change an event already sent.
                listener.onKeyPressed(new MultiKeyEvent(this.keyCodes));
            }
        }
    }

    /**
     * volani vsech odberatelu o oznameni relizu klaves
     * 
     * @param keyCode kod znaku komvencne ciselne
     */
    private void sendKeyReleasedEvent(int keyCode) {
        for (MultiKeyListener listener: this.listeners.toArray(new MultiKeyListener[0])) {
            listener.onKeyReleased(new MultiKeyEvent(new int[]{keyCode}));
        }
    }

    /**
     * pridani odberatele
     * 
     * @param listener odberatel
     */
    public void addMultiKeyListener(MultiKeyListener listener) {
        this.listeners.add(listener);
    }

    /**
     * odstrani odberatele
     * 
     * @param listener odberatel
     */
    public void removeMultiKeyListener(MultiKeyListener listener) {
        this.listeners.remove(listener);
    }

    /* ******************************
     * metody rozhrani KeyListener a FocusListener
     * ****************************** */

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // The set keeps one entry per code, so auto-repeated presses of a held key add nothing.
        this.keyCodes.add(e.getKeyCode());

        /**
         * pokud neni spustena udalost, pak bude spustena, jinak
         * to bude zanedbane
         */
        if (!this.timer.isRunning())
            this.timer.start();
    }

    @Override
    public void keyReleased(KeyEvent e) {
        /**
         * pokud obsahuje kody, pak odstraneni jeho z kodu
         */
        this.keyCodes.remove(e.getKeyCode());

        /**
         * pokud neni zodpovedi ani jeden kod, pak se casovac zastavi
         * a tim i prestane generovani automaticka udalost
         */
        if (this.keyCodes.isEmpty())
            this.timer.stop();
        
        // The release is reported even for a code that was not in the set, and after the timer may
        // already be stopped.
        sendKeyReleasedEvent(e.getKeyCode());

    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        // A release that arrives while focus is elsewhere never reaches keyReleased, so the held
        // codes are dropped here; otherwise pressed events would repeat without end.
        this.timer.stop();
        this.keyCodes.clear();
    }

    

}
