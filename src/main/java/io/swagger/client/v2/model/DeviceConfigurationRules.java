package io.swagger.client.v2.model;

/**
 * The station's "configuration" object. The app keeps it only for equality and printing.
 */
public class DeviceConfigurationRules {
}
