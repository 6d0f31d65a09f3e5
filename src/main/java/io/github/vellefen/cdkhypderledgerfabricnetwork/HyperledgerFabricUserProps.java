package io.github.vellefen.cdkhypderledgerfabricnetwork;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties for a Hyperledger Fabric user.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricUserProps")
@Jsii.Proxy(HyperledgerFabricUserProps.Jsii$Proxy.class)
public interface HyperledgerFabricUserProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * The affiliation of the newly formed user.
     */
    @NotNull java.lang.String getAffilitation();

    /**
     * ID for the newly formed user.
     */
    @NotNull java.lang.String getUserId();

    /**
     * Builder for HyperledgerFabricUserProps.
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for HyperledgerFabricUserProps
     */
    public static final class Builder implements software.amazon.jsii.Builder<HyperledgerFabricUserProps> {
        /**
         * Both fields are required. They stay null until set and are checked only when build()
         * runs.
         */
        java.lang.String affilitation;
        java.lang.String userId;

        /**
         * The affiliation of the newly formed user.
         */
        public Builder affilitation(java.lang.String affilitation) {
            this.affilitation = affilitation;
            return this;
        }

        /**
         * ID for the newly formed user.
         */
        public Builder userId(java.lang.String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link HyperledgerFabricUserProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public HyperledgerFabricUserProps build() {
            // If affilitation or userId is missing, this throws NullPointerException from the
            // Jsii$Proxy constructor, and the message names the missing field.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link HyperledgerFabricUserProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements HyperledgerFabricUserProps {
        private final java.lang.String affilitation;
        private final java.lang.String userId;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // On the kernel path the values are taken exactly as returned, with no null check.
            super(objRef);
            this.affilitation = Kernel.get(this, "affilitation", NativeType.forClass(java.lang.String.class));
            this.userId = Kernel.get(this, "userId", NativeType.forClass(java.lang.String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // This enforces the @NotNull contract for instances built in Java. equals, hashCode
            // and $jsii$toJson depend on it to dereference the fields directly.
            this.affilitation = java.util.Objects.requireNonNull(builder.affilitation, "affilitation is required");
            this.userId = java.util.Objects.requireNonNull(builder.userId, "userId is required");
        }

        @Override
        public final java.lang.String getAffilitation() {
            return this.affilitation;
        }

        @Override
        public final java.lang.String getUserId() {
            return this.userId;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // Unlike the optional node props, both keys are always written, because the builder
            // path guarantees they are non-null.
            data.set("affilitation", om.valueToTree(this.getAffilitation()));
            data.set("userId", om.valueToTree(this.getUserId()));

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricUserProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // There is no null guard here. This relies on the non-null fields that the builder
            // constructor ensures.
            if (!this.affilitation.equals(that.affilitation)) return false;
            return this.userId.equals(that.userId);
        }

        @Override
        public final int hashCode() {
            // Same scheme as other value types: field hashes are combined in equals' order with a
            // multiplier of 31.
            int result = this.affilitation.hashCode();
            result = 31 * result + this.userId.hashCode();
            return result;
        }
    }
}
