package net.valvinor.keyboard;

/**
 * rozhrani urcene jako odberatel nabojitelnych udalosti kombinace klavesnic
 */
public interface MultiKeyListener {

    /**
     * volaji se ccby pokud je klavesa pritiskana
     * @param event objekt stavu kklavesnic
     */
    void onKeyPressed(MultiKeyEvent event);

    /**
     * volaji se ccby pokud je klavesa uvolnena
     * @param event objekt stavu kklavesnic
     */
    void onKeyReleased(MultiKeyEvent event);
}
