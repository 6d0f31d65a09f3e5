package io.github.vellefen.cdkhypderledgerfabricnetwork;

import software.amazon.jsii.Jsii;

/**
 * Instance type of the Hyperledger Fabric peer nodes.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.InstanceType")
public enum InstanceType {
    /**
     * Supported value for t3.small for Hyperledger Fabric.
     */
    BURSTABLE3_SMALL,
    /**
     * Supported value for t3.medium for Hyperledger Fabric.
     */
    BURSTABLE3_MEDIUM,
    /**
     * Supported value for t3.large for Hyperledger Fabric.
     */
    BURSTABLE3_LARGE,
    /**
     * Supported value for t3.xlarge for Hyperledger Fabric.
     */
    BURSTABLE3_XLARGE,
    /**
     * Supported value for m5.large for Hyperledger Fabric.
     */
    STANDARD5_LARGE,
    /**
     * Supported value for m5.xlarge for Hyperledger Fabric.
     */
    STANDARD5_XLARGE,
    /**
     * Supported value for m5.2xlarge for Hyperledger Fabric.
     */
    STANDARD5_XLARGE2,
    /**
     * Supported value for m5.4xlarge for Hyperledger Fabric.
     */
    STANDARD5_XLARGE4,
    /**
     * Supported value for c5.large for Hyperledger Fabric.
     */
    COMPUTE5_LARGE,
    /**
     * Supported value for c5.xlarge for Hyperledger Fabric.
     */
    COMPUTE5_XLARGE,
    /**
     * Supported value for c5.2xlarge for Hyperledger Fabric.
     */
    COMPUTE5_XLARGE2,
    /**
     * Supported value for c5.4xlarge for Hyperledger Fabric.
     */
    COMPUTE5_XLARGE4
}
