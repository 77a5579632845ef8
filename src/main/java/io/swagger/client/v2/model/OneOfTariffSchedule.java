package io.swagger.client.v2.model;

/**
 * A tariff's "schedule" object. The app keeps it only for equality and printing.
 */
public class OneOfTariffSchedule {
}
