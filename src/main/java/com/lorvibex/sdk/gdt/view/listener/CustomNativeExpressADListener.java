package com.lorvibex.sdk.gdt.view.listener;

import com.qq.e.ads.nativ.NativeExpressAD;

/**
 * Listener of native express ad loads, implemented by the list ad controller.
 */
public abstract class CustomNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {
}
