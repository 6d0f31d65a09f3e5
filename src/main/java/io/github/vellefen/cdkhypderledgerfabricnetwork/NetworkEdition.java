package io.github.vellefen.cdkhypderledgerfabricnetwork;

import software.amazon.jsii.Jsii;

/**
 * The edition type of the HyperledgerFabric network. This must either be
 * NetworkEdition.STANDARD or NetworkEdition.STARTER.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.NetworkEdition")
public enum NetworkEdition {
    /**
     * Creates a Starter Network.
     */
    STARTER,
    /**
     * Creates a Standard Network.
     */
    STANDARD
}
