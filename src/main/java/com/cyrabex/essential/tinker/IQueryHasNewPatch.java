/*
 * An empty interface, carrying no methods, constants or nested types at all.
 */
package com.cyrabex.essential.tinker;

public interface  IQueryHasNewPatch{
}
