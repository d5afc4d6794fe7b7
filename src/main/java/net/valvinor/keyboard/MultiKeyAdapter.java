package net.valvinor.keyboard;

/**
 * adapter pro jden udalosti na klaveseinici 
 */
public class MultiKeyAdapter implements MultiKeyListener {

    /**
     * Both callbacks are empty so a subclass overrides only the one it needs.
     */
    @Override
    public void onKeyPressed(MultiKeyEvent event) {
        
    }

    @Override
    public void onKeyReleased(MultiKeyEvent event) {
        
    }

    
}
