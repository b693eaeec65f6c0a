// Stand-in for Minecraft Forge: the base event, with cancelling and a result as in Forge.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable())
            throw new UnsupportedOperationException(getClass().getName() + " is not marked @Cancelable, so it cannot be cancelled");
        canceled = cancel;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Any event takes a result here; Forge's Event also has hasResult, which this one lacks.
     */
    public void setResult(Result value) {
        result = value;
    }
}
