package io.github.vellefen.cdkhypderledgerfabricnetwork;

import software.amazon.jsii.Jsii;

/**
 * Define which Hyperledger Fabric framework to use.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.FrameworkVersion")
public enum FrameworkVersion {
    /**
     * Version 1.2.x.
     */
    VERSION_1_2,
    /**
     * Version 1.4.x.
     */
    VERSION_1_4,
    /**
     * Version 2.2.x.
     */
    VERSION_2_2
}
