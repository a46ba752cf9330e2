// Stand-in for me.panavtec.coordinator.qualifiers.CoordinatorComplete of the Coordinator library,
// which no registry we can reach serves. Marks the no-argument method to run once every action of
// the Coordinator has completed.
package me.panavtec.coordinator.qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CoordinatorComplete {
}
