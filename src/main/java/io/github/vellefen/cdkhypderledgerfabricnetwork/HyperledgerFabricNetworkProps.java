package io.github.vellefen.cdkhypderledgerfabricnetwork;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Struct of settings for a Fabric network. Only memberName and networkName are required; every
 * other getter defaults to null, and null means the value was not given.
 */
@Jsii(module = $Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricNetworkProps")
@Jsii.Proxy(HyperledgerFabricNetworkProps.Jsii$Proxy.class)
public interface HyperledgerFabricNetworkProps extends JsiiSerializable {

    /**
     * The name of the member.
     */
    @NotNull String getMemberName();

    /**
     * The name of the network.
     */
    @NotNull String getNetworkName();

    /**
     * The client configuration for the network.
     */
    @Nullable default HyperledgerFabricClientProps getClient() {
        return null;
    }

    /**
     * Whether or not to enable logging for the CA.
     */
    @Nullable default Boolean getEnableCaLogging() {
        return null;
    }

    /**
     * The Hyperledger Fabric framework version for the network.
     */
    @Nullable default FrameworkVersion getFrameworkVersion() {
        return null;
    }

    /**
     * A description of the member.
     */
    @Nullable default String getMemberDescription() {
        return null;
    }

    /**
     * A description of the network.
     */
    @Nullable default String getNetworkDescription() {
        return null;
    }

    /**
     * The network edition.
     */
    @Nullable default NetworkEdition getNetworkEdition() {
        return null;
    }

    /**
     * The nodes for the network.
     */
    @Nullable default List<HyperledgerFabricNodeProps> getNodes() {
        return null;
    }

    /**
     * The amount of time that proposals on the network are considered active for.
     */
    @Nullable default Number getProposalDurationInHours() {
        return null;
    }

    /**
     * The comparator for the percentage of votes cast by members in order for a proposal to pass.
     */
    @Nullable default ThresholdComparator getThresholdComparator() {
        return null;
    }

    /**
     * The percentage of votes cast by members in order for a proposal to pass.
     */
    @Nullable default Number getThresholdPercentage() {
        return null;
    }

    /**
     * The users for the network.
     */
    @Nullable default List<HyperledgerFabricUserProps> getUsers() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link HyperledgerFabricNetworkProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link HyperledgerFabricNetworkProps}
     */
    final class Builder implements software.amazon.jsii.Builder<HyperledgerFabricNetworkProps> {
        /**
         * Builder fields start null and stay null until their setter is called. A setter called
         * twice keeps only the last value, and passing null clears a value set earlier.
         */
        String memberName;
        String networkName;
        HyperledgerFabricClientProps client;
        Boolean enableCaLogging;
        FrameworkVersion frameworkVersion;
        String memberDescription;
        String networkDescription;
        NetworkEdition networkEdition;
        List<HyperledgerFabricNodeProps> nodes;
        Number proposalDurationInHours;
        ThresholdComparator thresholdComparator;
        Number thresholdPercentage;
        List<HyperledgerFabricUserProps> users;

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getMemberName}
         * @param memberName The name of the member. This parameter is required.
         * @return {@code this}
         */
        public Builder memberName(String memberName) {
            this.memberName = memberName;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getNetworkName}
         * @param networkName The name of the network. This parameter is required.
         * @return {@code this}
         */
        public Builder networkName(String networkName) {
            this.networkName = networkName;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getClient}
         * @param client The client configuration for the network.
         * @return {@code this}
         */
        public Builder client(HyperledgerFabricClientProps client) {
            this.client = client;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getEnableCaLogging}
         * @param enableCaLogging Whether or not to enable logging for the CA.
         * @return {@code this}
         */
        public Builder enableCaLogging(Boolean enableCaLogging) {
            this.enableCaLogging = enableCaLogging;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getFrameworkVersion}
         * @param frameworkVersion The Hyperledger Fabric framework version for the network.
         * @return {@code this}
         */
        public Builder frameworkVersion(FrameworkVersion frameworkVersion) {
            this.frameworkVersion = frameworkVersion;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getMemberDescription}
         * @param memberDescription A description of the member.
         * @return {@code this}
         */
        public Builder memberDescription(String memberDescription) {
            this.memberDescription = memberDescription;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getNetworkDescription}
         * @param networkDescription A description of the network.
         * @return {@code this}
         */
        public Builder networkDescription(String networkDescription) {
            this.networkDescription = networkDescription;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getNetworkEdition}
         * @param networkEdition The network edition.
         * @return {@code this}
         */
        public Builder networkEdition(NetworkEdition networkEdition) {
            this.networkEdition = networkEdition;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getNodes}
         * @param nodes The nodes for the network.
         * @return {@code this}
         */
        public Builder nodes(List<? extends HyperledgerFabricNodeProps> nodes) {
            // This is an unchecked cast, so the caller's list is stored as it is, with no copy
            // made. Changes the caller makes to that list later will show through getNodes() on
            // the built props.
            this.nodes = (List<HyperledgerFabricNodeProps>) nodes;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getProposalDurationInHours}
         * @param proposalDurationInHours The amount of time that proposals on the network are considered active for.
         * @return {@code this}
         */
        public Builder proposalDurationInHours(Number proposalDurationInHours) {
            this.proposalDurationInHours = proposalDurationInHours;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getThresholdComparator}
         * @param thresholdComparator The comparator for the percentage of votes cast by members in order for a proposal to pass.
         * @return {@code this}
         */
        public Builder thresholdComparator(ThresholdComparator thresholdComparator) {
            this.thresholdComparator = thresholdComparator;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getThresholdPercentage}
         * @param thresholdPercentage The percentage of votes cast by members in order for a proposal to pass.
         * @return {@code this}
         */
        public Builder thresholdPercentage(Number thresholdPercentage) {
            this.thresholdPercentage = thresholdPercentage;
            return this;
        }

        /**
         * Sets the value of {@link HyperledgerFabricNetworkProps#getUsers}
         * @param users The users for the network.
         * @return {@code this}
         */
        public Builder users(List<? extends HyperledgerFabricUserProps> users) {
            // This is an unchecked cast of the caller's list with no copy made, so later changes
            // to that list show through getUsers().
            this.users = (List<HyperledgerFabricUserProps>) users;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link HyperledgerFabricNetworkProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public HyperledgerFabricNetworkProps build() {
            // The proxy constructor checks memberName and networkName here, when build() is
            // called, and throws NullPointerException if either is unset. The setters do not check
            // anything.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link HyperledgerFabricNetworkProps}
     */
    final class Jsii$Proxy extends JsiiObject implements HyperledgerFabricNetworkProps {
        /**
         * Immutable value held on the Java side. The list fields still refer to the lists the
         * builder was given.
         */
        private final String memberName;
        private final String networkName;
        private final HyperledgerFabricClientProps client;
        private final Boolean enableCaLogging;
        private final FrameworkVersion frameworkVersion;
        private final String memberDescription;
        private final String networkDescription;
        private final NetworkEdition networkEdition;
        private final List<HyperledgerFabricNodeProps> nodes;
        private final Number proposalDurationInHours;
        private final ThresholdComparator thresholdComparator;
        private final Number thresholdPercentage;
        private final List<HyperledgerFabricUserProps> users;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // This constructor reads every property from the jsii kernel once. The values are
            // cached in final fields, so later changes on the JavaScript side are not seen here.
            super(objRef);
            this.memberName = Kernel.get(this, "memberName", NativeType.forClass(String.class));
            this.networkName = Kernel.get(this, "networkName", NativeType.forClass(String.class));
            this.client = Kernel.get(this, "client", NativeType.forClass(HyperledgerFabricClientProps.class));
            this.enableCaLogging = Kernel.get(this, "enableCaLogging", NativeType.forClass(Boolean.class));
            this.frameworkVersion = Kernel.get(this, "frameworkVersion", NativeType.forClass(FrameworkVersion.class));
            this.memberDescription = Kernel.get(this, "memberDescription", NativeType.forClass(String.class));
            this.networkDescription = Kernel.get(this, "networkDescription", NativeType.forClass(String.class));
            this.networkEdition = Kernel.get(this, "networkEdition", NativeType.forClass(NetworkEdition.class));
            this.nodes = Kernel.get(this, "nodes", NativeType.listOf(NativeType.forClass(HyperledgerFabricNodeProps.class)));
            this.proposalDurationInHours = Kernel.get(this, "proposalDurationInHours", NativeType.forClass(Number.class));
            this.thresholdComparator = Kernel.get(this, "thresholdComparator", NativeType.forClass(ThresholdComparator.class));
            this.thresholdPercentage = Kernel.get(this, "thresholdPercentage", NativeType.forClass(Number.class));
            this.users = Kernel.get(this, "users", NativeType.listOf(NativeType.forClass(HyperledgerFabricUserProps.class)));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            // InitializationMode.JSII means the values come from the builder and not from a kernel
            // reference. This is the only path that enforces the two required names.
            super(JsiiObject.InitializationMode.JSII);
            this.memberName = java.util.Objects.requireNonNull(builder.memberName, "memberName is required");
            this.networkName = java.util.Objects.requireNonNull(builder.networkName, "networkName is required");
            this.client = builder.client;
            this.enableCaLogging = builder.enableCaLogging;
            this.frameworkVersion = builder.frameworkVersion;
            this.memberDescription = builder.memberDescription;
            this.networkDescription = builder.networkDescription;
            this.networkEdition = builder.networkEdition;
            this.nodes = builder.nodes;
            this.proposalDurationInHours = builder.proposalDurationInHours;
            this.thresholdComparator = builder.thresholdComparator;
            this.thresholdPercentage = builder.thresholdPercentage;
            this.users = builder.users;
        }

        @Override
        public final String getMemberName() {
            return this.memberName;
        }

        @Override
        public final String getNetworkName() {
            return this.networkName;
        }

        @Override
        public final HyperledgerFabricClientProps getClient() {
            return this.client;
        }

        @Override
        public final Boolean getEnableCaLogging() {
            return this.enableCaLogging;
        }

        @Override
        public final FrameworkVersion getFrameworkVersion() {
            return this.frameworkVersion;
        }

        @Override
        public final String getMemberDescription() {
            return this.memberDescription;
        }

        @Override
        public final String getNetworkDescription() {
            return this.networkDescription;
        }

        @Override
        public final NetworkEdition getNetworkEdition() {
            return this.networkEdition;
        }

        @Override
        public final List<HyperledgerFabricNodeProps> getNodes() {
            return this.nodes;
        }

        @Override
        public final Number getProposalDurationInHours() {
            return this.proposalDurationInHours;
        }

        @Override
        public final ThresholdComparator getThresholdComparator() {
            return this.thresholdComparator;
        }

        @Override
        public final Number getThresholdPercentage() {
            return this.thresholdPercentage;
        }

        @Override
        public final List<HyperledgerFabricUserProps> getUsers() {
            return this.users;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // The two required names are always written. The objRef constructor applies no null
            // check, so either name may still be null here.
            data.set("memberName", om.valueToTree(this.getMemberName()));
            data.set("networkName", om.valueToTree(this.getNetworkName()));
            // Null optional values are left out of the JSON instead of being written as JSON null.
            // An absent key and null therefore arrive at the kernel the same way.
            if (this.getClient() != null) {
                data.set("client", om.valueToTree(this.getClient()));
            }
            if (this.getEnableCaLogging() != null) {
                data.set("enableCaLogging", om.valueToTree(this.getEnableCaLogging()));
            }
            if (this.getFrameworkVersion() != null) {
                data.set("frameworkVersion", om.valueToTree(this.getFrameworkVersion()));
            }
            if (this.getMemberDescription() != null) {
                data.set("memberDescription", om.valueToTree(this.getMemberDescription()));
            }
            if (this.getNetworkDescription() != null) {
                data.set("networkDescription", om.valueToTree(this.getNetworkDescription()));
            }
            if (this.getNetworkEdition() != null) {
                data.set("networkEdition", om.valueToTree(this.getNetworkEdition()));
            }
            if (this.getNodes() != null) {
                data.set("nodes", om.valueToTree(this.getNodes()));
            }
            if (this.getProposalDurationInHours() != null) {
                data.set("proposalDurationInHours", om.valueToTree(this.getProposalDurationInHours()));
            }
            if (this.getThresholdComparator() != null) {
                data.set("thresholdComparator", om.valueToTree(this.getThresholdComparator()));
            }
            if (this.getThresholdPercentage() != null) {
                data.set("thresholdPercentage", om.valueToTree(this.getThresholdPercentage()));
            }
            if (this.getUsers() != null) {
                data.set("users", om.valueToTree(this.getUsers()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricNetworkProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        /**
         * Compares every field. Only another Jsii$Proxy can be equal, because getClass() is
         * compared, so a different implementation of this interface is never equal even with the
         * same values.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final HyperledgerFabricNetworkProps.Jsii$Proxy that = (HyperledgerFabricNetworkProps.Jsii$Proxy) o;

            // These calls dereference memberName and networkName with no null check. That relies
            // on both being non-null, which only the builder path guarantees.
            if (!memberName.equals(that.memberName)) return false;
            if (!networkName.equals(that.networkName)) return false;
            if (this.client != null ? !this.client.equals(that.client) : that.client != null) return false;
            if (this.enableCaLogging != null ? !this.enableCaLogging.equals(that.enableCaLogging) : that.enableCaLogging != null) return false;
            if (this.frameworkVersion != null ? !this.frameworkVersion.equals(that.frameworkVersion) : that.frameworkVersion != null) return false;
            if (this.memberDescription != null ? !this.memberDescription.equals(that.memberDescription) : that.memberDescription != null) return false;
            if (this.networkDescription != null ? !this.networkDescription.equals(that.networkDescription) : that.networkDescription != null) return false;
            if (this.networkEdition != null ? !this.networkEdition.equals(that.networkEdition) : that.networkEdition != null) return false;
            // List equality is by element and by order, so the same nodes given in a different
            // order make the two props unequal.
            if (this.nodes != null ? !this.nodes.equals(that.nodes) : that.nodes != null) return false;
            if (this.proposalDurationInHours != null ? !this.proposalDurationInHours.equals(that.proposalDurationInHours) : that.proposalDurationInHours != null) return false;
            if (this.thresholdComparator != null ? !this.thresholdComparator.equals(that.thresholdComparator) : that.thresholdComparator != null) return false;
            // Number.equals also compares the boxed type, so Integer 50 and Double 50.0 are not
            // equal here.
            if (this.thresholdPercentage != null ? !this.thresholdPercentage.equals(that.thresholdPercentage) : that.thresholdPercentage != null) return false;
            return this.users != null ? this.users.equals(that.users) : that.users == null;
        }

        @Override
        public final int hashCode() {
            // This is the usual 31-multiplier hash, and null optional fields add 0. Like equals,
            // it dereferences both required names, so it throws if either is null.
            int result = this.memberName.hashCode();
            result = 31 * result + (this.networkName.hashCode());
            result = 31 * result + (this.client != null ? this.client.hashCode() : 0);
            result = 31 * result + (this.enableCaLogging != null ? this.enableCaLogging.hashCode() : 0);
            result = 31 * result + (this.frameworkVersion != null ? this.frameworkVersion.hashCode() : 0);
            result = 31 * result + (this.memberDescription != null ? this.memberDescription.hashCode() : 0);
            result = 31 * result + (this.networkDescription != null ? this.networkDescription.hashCode() : 0);
            result = 31 * result + (this.networkEdition != null ? this.networkEdition.hashCode() : 0);
            // A hash built from a list changes if the caller changes that list, because the list
            // is not copied.
            result = 31 * result + (this.nodes != null ? this.nodes.hashCode() : 0);
            result = 31 * result + (this.proposalDurationInHours != null ? this.proposalDurationInHours.hashCode() : 0);
            result = 31 * result + (this.thresholdComparator != null ? this.thresholdComparator.hashCode() : 0);
            result = 31 * result + (this.thresholdPercentage != null ? this.thresholdPercentage.hashCode() : 0);
            result = 31 * result + (this.users != null ? this.users.hashCode() : 0);
            return result;
        }
    }
}
