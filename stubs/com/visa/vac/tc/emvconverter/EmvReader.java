// Stand-in for the card-kernel SDK's reader interface, which no registry here serves: the link
// through which the kernel talks to the card.
package com.visa.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract void updateActivity(Activity activity);

    public abstract boolean start();

    public abstract void stop();

    public abstract int getInterfaceType();

    public abstract int getActiveInterface();

    public abstract boolean isCardPresent();

    public abstract byte[] sendAndReceive(byte[] data);

    public abstract void sendCancel();
}
