package io.github.vellefen.cdkhypderledgerfabricnetwork;

import software.amazon.jsii.Jsii;

/**
 * Comparison operator for evaluating alarms.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.ThresholdComparator")
public enum ThresholdComparator {
    /**
     * Specified statistic is greater than the threshold.
     */
    GREATER_THAN,
    /**
     * Specified statistic is greater than or equal to the threshold.
     */
    GREATER_THAN_OR_EQUAL_TO
}
