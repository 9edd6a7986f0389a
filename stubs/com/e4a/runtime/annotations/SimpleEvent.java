// Stand-in for the host runtime's annotation of the same name: it only marks the declaration.
package com.e4a.runtime.annotations;

public @interface SimpleEvent {
}
