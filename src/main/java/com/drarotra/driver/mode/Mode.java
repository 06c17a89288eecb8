/*
 * Serializable base class, with a fixed serialVersionUID, for the data classes that extend it.
 */
package com.drarotra.driver.mode;

import java.io.Serializable;

public class Mode implements Serializable{
	private static final long serialVersionUID = 7994732278578701960L;

	public Mode() {
	}

}
