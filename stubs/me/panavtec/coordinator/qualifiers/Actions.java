// Stand-in for me.panavtec.coordinator.qualifiers.Actions of the Coordinator library, which no
// registry we can reach serves. Marks the Coordinator field with the ids of the actions to wait for.
package me.panavtec.coordinator.qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Actions {
    int[] value();
}
