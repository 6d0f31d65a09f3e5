/*
 * Holds the optional settings for one node (availability zone, chaincode logging, node logging and
 * instance type) as an immutable jsii struct. Values arrive either through the fluent Builder,
 * whose build() copies its fields into a Jsii$Proxy without checks, or through the
 * object-reference constructor, which reads each property from the jsii kernel. Every property may
 * be null: the interface defaults return null, and the proxy getters return whatever was stored.
 * Serialization to JSON omits null properties and wraps the rest in a struct envelope tagged with
 * the type's fully qualified name. Equality and hashing compare all four properties, treating two
 * nulls as equal.
 */
package io.github.vellefen.cdkhypderledgerfabricnetwork;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties for a Hyperledger Fabric node.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricNodeProps")
@Jsii.Proxy(HyperledgerFabricNodeProps.Jsii$Proxy.class)
public interface HyperledgerFabricNodeProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Availability Zone for the peer node.
     */
    @Nullable default java.lang.String getAvailabilityZone() {
        // Default for implementations that do not override it; null means the property is unset,
        // and the proxy leaves unset properties out of its JSON.
        return null;
    }

    /**
     * Publishes chaincode logs to Amazon CloudWatch Logs.
     */
    @Nullable default java.lang.Boolean getEnableChaincodeLogging() {
        return null;
    }

    /**
     * Publishes execution logs for a Hyperledger Fabric node to Amazon CloudWatch Logs.
     */
    @Nullable default java.lang.Boolean getEnableNodeLogging() {
        return null;
    }

    /**
     * The instance type of the node.
     */
    @Nullable default InstanceType getInstanceType() {
        return null;
    }

    /**
     * Builder for HyperledgerFabricNodeProps.
     */
    static Builder builder() {
        // Returns a new empty builder on each call, so separate builders never share state.
        return new Builder();
    }
    /**
     * A builder for HyperledgerFabricNodeProps
     */
    public static final class Builder implements software.amazon.jsii.Builder<HyperledgerFabricNodeProps> {
        /**
         * Package-private fields that start as null; build() passes them through unchanged, so any
         * combination, including all four null, yields a props object.
         */
        java.lang.String availabilityZone;
        java.lang.Boolean enableChaincodeLogging;
        java.lang.Boolean enableNodeLogging;
        InstanceType instanceType;

        /**
         * Availability Zone for the peer node.
         */
        public Builder availabilityZone(java.lang.String availabilityZone) {
            // Returns this to allow chaining; calling it twice keeps the last value, and passing
            // null clears the property.
            this.availabilityZone = availabilityZone;
            return this;
        }

        /**
         * Publishes chaincode logs to Amazon CloudWatch Logs.
         */
        public Builder enableChaincodeLogging(java.lang.Boolean enableChaincodeLogging) {
            this.enableChaincodeLogging = enableChaincodeLogging;
            return this;
        }

        /**
         * Publishes execution logs for a Hyperledger Fabric node to Amazon CloudWatch Logs.
         */
        public Builder enableNodeLogging(java.lang.Boolean enableNodeLogging) {
            this.enableNodeLogging = enableNodeLogging;
            return this;
        }

        /**
         * The instance type of the node.
         */
        public Builder instanceType(InstanceType instanceType) {
            this.instanceType = instanceType;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link HyperledgerFabricNodeProps}
         */
        @Override
        public HyperledgerFabricNodeProps build() {
            // Each call creates a new proxy that copies the current field values, so later builder
            // changes do not affect instances already built.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link HyperledgerFabricNodeProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements HyperledgerFabricNodeProps {
        /**
         * Final fields make the proxy immutable once constructed.
         */
        private final java.lang.String availabilityZone;
        private final java.lang.Boolean enableChaincodeLogging;
        private final java.lang.Boolean enableNodeLogging;
        private final InstanceType instanceType;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Used when the object already lives in the jsii kernel; each property is fetched once
            // here and cached, so the getters do not see later kernel-side changes.
            super(objRef);
            this.availabilityZone = Kernel.get(this, "availabilityZone", NativeType.forClass(java.lang.String.class));
            this.enableChaincodeLogging = Kernel.get(this, "enableChaincodeLogging", NativeType.forClass(java.lang.Boolean.class));
            this.enableNodeLogging = Kernel.get(this, "enableNodeLogging", NativeType.forClass(java.lang.Boolean.class));
            this.instanceType = Kernel.get(this, "instanceType", NativeType.forClass(InstanceType.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            // JSII mode starts a fresh object; fields are copied straight from the builder with no
            // null checks, since every property is optional.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.availabilityZone = builder.availabilityZone;
            this.enableChaincodeLogging = builder.enableChaincodeLogging;
            this.enableNodeLogging = builder.enableNodeLogging;
            this.instanceType = builder.instanceType;
        }

        @Override
        public final java.lang.String getAvailabilityZone() {
            return this.availabilityZone;
        }

        @Override
        public final java.lang.Boolean getEnableChaincodeLogging() {
            return this.enableChaincodeLogging;
        }

        @Override
        public final java.lang.Boolean getEnableNodeLogging() {
            return this.enableNodeLogging;
        }

        @Override
        public final InstanceType getInstanceType() {
            return this.instanceType;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            // Holds only the properties that are set.
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // Null properties are skipped rather than written as JSON null, so a props object with
            // all four properties null serializes with an empty data object.
            if (this.getAvailabilityZone() != null) {
                data.set("availabilityZone", om.valueToTree(this.getAvailabilityZone()));
            }
            if (this.getEnableChaincodeLogging() != null) {
                data.set("enableChaincodeLogging", om.valueToTree(this.getEnableChaincodeLogging()));
            }
            if (this.getEnableNodeLogging() != null) {
                data.set("enableNodeLogging", om.valueToTree(this.getEnableNodeLogging()));
            }
            if (this.getInstanceType() != null) {
                // The enum value is converted by the shared jsii object mapper rather than by
                // custom code.
                data.set("instanceType", om.valueToTree(this.getInstanceType()));
            }

            // Produces {"$jsii.struct": {"fqn": ..., "data": {...}}}; for example, a props object
            // with only enableNodeLogging set to true gives data {"enableNodeLogging": true}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Matches the fqn in the @Jsii annotation, which the receiving side uses to map the
            // data back to this struct type.
            struct.set("fqn", om.valueToTree("@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricNodeProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing getClass means only another Jsii$Proxy can be equal, not a different
            // implementation of the interface holding the same values.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Each null-aware check treats two nulls as equal and a null against a non-null as
            // different.
            if (this.availabilityZone != null ? !this.availabilityZone.equals(that.availabilityZone) : that.availabilityZone != null) return false;
            if (this.enableChaincodeLogging != null ? !this.enableChaincodeLogging.equals(that.enableChaincodeLogging) : that.enableChaincodeLogging != null) return false;
            if (this.enableNodeLogging != null ? !this.enableNodeLogging.equals(that.enableNodeLogging) : that.enableNodeLogging != null) return false;
            return this.instanceType != null ? this.instanceType.equals(that.instanceType) : that.instanceType == null;
        }

        @Override
        public final int hashCode() {
            // Combines the fields in order with multiplier 31, counting null as 0; an instance
            // with all properties null hashes to 0, and equal instances hash alike, as equals
            // requires.
            int result = this.availabilityZone != null ? this.availabilityZone.hashCode() : 0;
            result = 31 * result + (this.enableChaincodeLogging != null ? this.enableChaincodeLogging.hashCode() : 0);
            result = 31 * result + (this.enableNodeLogging != null ? this.enableNodeLogging.hashCode() : 0);
            result = 31 * result + (this.instanceType != null ? this.instanceType.hashCode() : 0);
            return result;
        }
    }
}
