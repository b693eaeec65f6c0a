// Stand-in for Minecraft Forge: the setup event base, its enqueued work run by the loader after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            runnable.run();
            done.complete(null);
        });
        return done;
    }

    /** Used by the loader once the event has been posted. */
    public void runEnqueuedWork() {
        // A task that throws ends this loop, so later tasks never run and its future never
        // completes; Forge completes it exceptionally and goes on.
        for (Runnable r : work)
            r.run();
        work.clear();
    }
}
