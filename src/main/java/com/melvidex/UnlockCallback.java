/*
 * Called by the slider once the user finishes an unlock slide.
 */
package com.melvidex;

public interface UnlockCallback
{
    void onUnlock();
}
