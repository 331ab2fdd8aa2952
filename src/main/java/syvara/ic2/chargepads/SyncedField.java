/*
 * Runtime retention is what lets NetworkFieldSync find the annotation with getAnnotation; the
 * value picks the NetworkField slot that the field fills.
 */
package syvara.ic2.chargepads;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a public field that IC2's network syncs under the field's name.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SyncedField
{
	NetworkField value();
}
