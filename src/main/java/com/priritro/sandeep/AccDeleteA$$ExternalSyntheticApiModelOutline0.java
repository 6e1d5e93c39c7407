/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.priritro.sandeep;

public final /* synthetic */ class AccDeleteA$$ExternalSyntheticApiModelOutline0 {
}
