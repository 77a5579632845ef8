package io.swagger.client.v2.model;

/**
 * A unit's "tariffs" payment rule. The app keeps it only for equality and printing.
 */
public class UnitTariffConfigurationRuleV2 {
}
