// Stand-in for me.panavtec.coordinator.Coordinator of the Coordinator library, which no registry
// we can reach serves. The library generates an injector at build time; this stand-in does the
// same at run time by reflection: inject(target) gives each @Actions Coordinator field a
// coordinator that calls the target's @CoordinatorComplete method once all its actions complete.
package me.panavtec.coordinator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import me.panavtec.coordinator.qualifiers.Actions;
import me.panavtec.coordinator.qualifiers.CoordinatorComplete;

public class Coordinator {

    private final Set<Integer> pendingActions = new HashSet<>();
    private final Runnable onComplete;
    private boolean completed;

    public Coordinator(int[] actions, Runnable onComplete) {
        for (int action : actions) {
            pendingActions.add(action);
        }
        this.onComplete = onComplete;
    }

    public static void inject(Object target) {
        Method completeMethod = findCompleteMethod(target.getClass());
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Actions actions = field.getAnnotation(Actions.class);
                if (actions == null || field.getType() != Coordinator.class) {
                    continue;
                }
                Coordinator coordinator = new Coordinator(actions.value(), () -> invoke(completeMethod, target));
                try {
                    field.setAccessible(true);
                    field.set(target, coordinator);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    /**
     * Marks one action as done; the last one runs the completion method, once.
     */
    public void completeAction(int action) {
        boolean runNow;
        synchronized (this) {
            pendingActions.remove(action);
            runNow = pendingActions.isEmpty() && !completed;
            if (runNow) {
                completed = true;
            }
        }
        if (runNow && onComplete != null) {
            onComplete.run();
        }
    }

    private static Method findCompleteMethod(Class<?> targetClass) {
        for (Class<?> type = targetClass; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getAnnotation(CoordinatorComplete.class) != null && method.getParameterCount() == 0) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static void invoke(Method method, Object target) {
        if (method == null) {
            return;
        }
        try {
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
