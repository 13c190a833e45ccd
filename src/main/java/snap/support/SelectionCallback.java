/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package snap.support;

public interface SelectionCallback {}
