/*
 * Callback receiving a loaded resource and the request id it answers.
 */
package de.lorbevik.business.aldi;

public interface ResourceAvailableListener {

	public void resourceAvailable(Object resource, int requestId);
	
}
