package io.swagger.client.v2.model;

/**
 * The station's "utility" object. The app keeps it only for equality and printing.
 */
public class Utility {
}
