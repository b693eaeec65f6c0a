// Stand-in for Sponge Mixin: the mixin applier, running @Inject handlers at a target's RETURN point.
package org.spongepowered.asm.mixin.transformer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonFormat;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinApplier {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    /**
     * Called by a target stand-in at the RETURN of {@code method} ("<init>" or a method name): runs each
     * matching @Inject handler of the registered mixins of {@code target}, with the mixin's @Shadow static
     * fields copied from the target before and back to it after.
     */
    public static void onReturn(Class<?> target, String method, CallbackInfo info) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = target.getClassLoader();
        for (Class<?> mixin : mixinsOf(target, loader)) {
            List<Method> handlers = new ArrayList<>();
            for (Method m : mixin.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject != null && injectsInto(inject, method))
                    handlers.add(m);
            }
            if (handlers.isEmpty())
                continue;
            copyShadows(mixin, target, true);
            try {
                for (Method h : handlers) {
                    h.setAccessible(true);
                    h.invoke(Modifier.isStatic(h.getModifiers()) ? null : instanceOf(mixin), info);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Error)
                    throw (Error) cause;
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } finally {
                copyShadows(mixin, target, false);
            }
        }
    }

    private static boolean injectsInto(Inject inject, String method) {
        boolean atReturn = false;
        for (At at : inject.at())
            atReturn |= "RETURN".equals(at.value());
        if (!atReturn)
            return false;
        for (String m : inject.method()) {
            // For "tick()V" only the text before '(' is compared, giving "tick", so every overload
            // of that name matches, where Mixin resolves a given descriptor to one method.
            int descriptor = m.indexOf('(');
            if ((descriptor < 0 ? m : m.substring(0, descriptor)).equals(method))
                return true;
        }
        return false;
    }

    /** The mixin classes of every registered config ("package" + "mixins"/"client"/"server") targeting {@code target}. */
    private static List<Class<?>> mixinsOf(Class<?> target, ClassLoader loader) {
        List<Class<?>> found = new ArrayList<>();
        for (String resource : Mixins.getConfigurations()) {
            Config config;
            try (InputStream in = loader.getResourceAsStream(resource)) {
                if (in == null)
                    throw new IllegalStateException("Mixin config " + resource + " not found");
                config = JsonFormat.minimalInstance().createParser().parse(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            String pkg = config.get("package");
            for (String side : new String[] {"mixins", "client", "server"}) {
                List<String> names = config.get(side);
                if (names == null)
                    continue;
                for (String name : names) {
                    try {
                        Class<?> mixin = Class.forName(pkg + "." + name, true, loader);
                        Mixin annotation = mixin.getAnnotation(Mixin.class);
                        if (annotation != null && Arrays.asList(annotation.value()).contains(target) && !found.contains(mixin))
                            found.add(mixin);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException("Mixin class " + pkg + "." + name + " of " + resource + " not found", e);
                    }
                }
            }
        }
        return found;
    }

    private static void copyShadows(Class<?> mixin, Class<?> target, boolean intoMixin) {
        for (Field f : mixin.getDeclaredFields()) {
            if (!f.isAnnotationPresent(Shadow.class) || !Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                Field t = target.getDeclaredField(f.getName());
                f.setAccessible(true);
                t.setAccessible(true);
                if (intoMixin)
                    f.set(null, t.get(null));
                else
                    t.set(null, f.get(null));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalStateException("@Shadow field " + f.getName() + " of " + mixin.getName() + " cannot be mirrored in " + target.getName(), e);
            }
        }
    }

    /** One instance per mixin class; an abstract mixin gets a concrete subclass defined with ASM. */
    private static Object instanceOf(Class<?> mixin) {
        return INSTANCES.computeIfAbsent(mixin, m -> {
            try {
                Class<?> concrete = Modifier.isAbstract(m.getModifiers()) ? new Definer(m.getClassLoader()).concreteSubclass(m) : m;
                java.lang.reflect.Constructor<?> ctor = concrete.getDeclaredConstructor();
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot instantiate mixin " + m.getName(), e);
            }
        });
    }

    private static final class Definer extends ClassLoader {
        Definer(ClassLoader parent) {
            super(parent);
        }

        Class<?> concreteSubclass(Class<?> base) {
            String superName = Type.getInternalName(base);
            String name = superName + "$StandIn";
            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, name, null, superName, null);
            MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
            mv.visitCode();
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            mv.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", "()V", false);
            mv.visitInsn(Opcodes.RETURN);
            mv.visitMaxs(0, 0);
            mv.visitEnd();
            cw.visitEnd();
            byte[] bytes = cw.toByteArray();
            return defineClass(name.replace('/', '.'), bytes, 0, bytes.length);
        }
    }
}
