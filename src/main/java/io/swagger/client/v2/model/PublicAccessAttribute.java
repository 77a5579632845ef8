package io.swagger.client.v2.model;

/**
 * A unit's "publicAccess" payment attribute. The app keeps it only for equality and printing.
 */
public class PublicAccessAttribute {
}
