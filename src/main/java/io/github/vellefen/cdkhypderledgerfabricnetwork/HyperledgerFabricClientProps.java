package io.github.vellefen.cdkhypderledgerfabricnetwork;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties for the network's client.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricClientProps")
@Jsii.Proxy(HyperledgerFabricClientProps.Jsii$Proxy.class)
public interface HyperledgerFabricClientProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * The VPC in which the network's client endpoint is made. A new VPC is made when none is given.
     */
    @Nullable default software.amazon.awscdk.services.ec2.IVpc getVpc() {
        // Null means no VPC was given. A builder whose vpc() is never called yields this.
        return null;
    }

    /**
     * Builder for HyperledgerFabricClientProps.
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for HyperledgerFabricClientProps
     */
    public static final class Builder implements software.amazon.jsii.Builder<HyperledgerFabricClientProps> {
        /**
         * Package-private so the proxy constructor can read it. It stays null until vpc() is
         * called.
         */
        software.amazon.awscdk.services.ec2.IVpc vpc;

        /**
         * The VPC in which the network's client endpoint is made.
         */
        public Builder vpc(software.amazon.awscdk.services.ec2.IVpc vpc) {
            this.vpc = vpc;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link HyperledgerFabricClientProps}
         */
        @Override
        public HyperledgerFabricClientProps build() {
            // Each call makes a new proxy holding the builder's value at that moment. Later vpc()
            // calls don't change proxies already built.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link HyperledgerFabricClientProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements HyperledgerFabricClientProps {
        private final software.amazon.awscdk.services.ec2.IVpc vpc;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // The value is read from the kernel once, when the object is wrapped, and kept in a
            // final field.
            this.vpc = Kernel.get(this, "vpc", NativeType.forClass(software.amazon.awscdk.services.ec2.IVpc.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            // The value is held in this Java object and goes to the kernel as JSON through
            // $jsii$toJson.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.vpc = builder.vpc;
        }

        @Override
        public final software.amazon.awscdk.services.ec2.IVpc getVpc() {
            return this.vpc;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // A null vpc is left out of data rather than sent as null.
            if (this.getVpc() != null) {
                data.set("vpc", om.valueToTree(this.getVpc()));
            }

            // The struct is wrapped as {"$jsii.struct": {"fqn": ..., "data": {...}}}. The fqn must
            // match the @Jsii annotation on the interface.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricClientProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Classes must match exactly, so another implementation of the interface with the same
            // vpc is never equal to this one.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Only vpc takes part, and two null vpcs count as equal.
            return this.vpc != null ? this.vpc.equals(that.vpc) : that.vpc == null;
        }

        @Override
        public final int hashCode() {
            // A null vpc hashes to 0, which keeps hashCode consistent with equals.
            return this.vpc != null ? this.vpc.hashCode() : 0;
        }
    }
}
