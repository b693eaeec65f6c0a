// Stand-in for Sponge Mixin: the callback handed to an injected handler, cancelable if so declared.
package org.spongepowered.asm.mixin.injection.callback;

import java.util.concurrent.CancellationException;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public void cancel() {
        if (!cancellable)
            throw new CancellationException("Cannot cancel " + name + ": it was not made cancellable");
    }
}
