package net.valvinor.keyboard;

import java.util.Arrays;
import java.util.Set;

/**
 * objekt urcen vracet modifikatorum a ridim klavesnice
 * data jsou ulozene jako pole intu, kde kazde cislo
 * odpovida cislu kodu klavesy
 */
public class MultiKeyEvent {

    private int [] keyCodes;

    public MultiKeyEvent(Set<Integer> integerSet) {
        this(setToArray(integerSet));
    }

    public MultiKeyEvent(int [] keyCodes) {
        // The array is copied, so later changes by the caller do not affect the event; a null
        // array throws NullPointerException.
        this.keyCodes = Arrays.copyOf(keyCodes, keyCodes.length);
    }
    
    /**
     * prevod mnoziny hodnot na pole, 
     * pouze interni ucely
     * 
     * @param integerSet mnozina hodnot
     */
    private static int [] setToArray(Set<Integer> integerSet) {
        
        // Order follows the set's iteration order, which for a HashSet is unspecified, so callers
        // should test with contains rather than by index.
        int [] array = new int[integerSet.size()];
        int i = 0;
        for ( Integer value: integerSet) {
            array[i] = value;
            i++;
        }

        return array;
    }

    /**
     * pole hodnot zachycenych udalosti ovladani
     * hodnoty jsou ziskane z trdy KeyEvent
     * 
     * @return pole hodnot
     */
    public int[] getKeyCodes() {
        // A copy is returned so callers cannot change the stored codes.
        return Arrays.copyOf(this.keyCodes, this.keyCodes.length);
    }

    /**
     * klic je obsahem v objektu
     * 
     * @param keyCode kod klavesi
     * 
     * @return nachazi se ve vysledu
     */
    public boolean contains(int keyCode) {

        for (int code: this.keyCodes) {
            if (code == keyCode)
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return Arrays.toString(this.getKeyCodes());
    }

    
}
