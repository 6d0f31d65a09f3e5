package io.github.vellefen.cdkhypderledgerfabricnetwork;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

/**
 * Java proxy for the network construct: the network and its member on Amazon Managed Blockchain,
 * with its peer nodes and users. Every property read goes through the jsii kernel.
 */
@Jsii(module = $Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricNetwork")
public class HyperledgerFabricNetwork extends Construct {

    /**
     * Wraps an object the kernel already holds, such as one returned from a property read.
     */
    protected HyperledgerFabricNetwork(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected HyperledgerFabricNetwork(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    public HyperledgerFabricNetwork(final @NotNull Construct scope, final @NotNull String id, final @NotNull HyperledgerFabricNetworkProps props) {
        // Nulls are rejected in Java with messages like "scope is required", before the kernel
        // gets the three arguments.
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public String getNetworkId() {
        // Each call reads from the kernel. During synthesis the value is an unresolved token, so
        // it starts with "${Token[".
        return Kernel.get(this, "networkId", NativeType.forClass(String.class));
    }

    @NotNull
    public String getMemberId() {
        // Like getNetworkId, this is a token during synthesis.
        return Kernel.get(this, "memberId", NativeType.forClass(String.class));
    }

    @NotNull
    public List<HyperledgerFabricNode> getNodes() {
        // Each call fetches a fresh list, wrapped read-only, so changing it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(Kernel.get(this, "nodes", NativeType.listOf(NativeType.forClass(HyperledgerFabricNode.class))));
    }

    @NotNull
    public List<HyperledgerFabricUser> getUsers() {
        return Collections.unmodifiableList(Kernel.get(this, "users", NativeType.listOf(NativeType.forClass(HyperledgerFabricUser.class))));
    }

    /**
     * @see {@link HyperledgerFabricNetwork}
     */
    public static final class Builder implements software.amazon.jsii.Builder<HyperledgerFabricNetwork> {
        private final Construct scope;
        private final String id;
        /**
         * Props are gathered in their own builder and built only in build(), so required values
         * are checked there.
         */
        private final HyperledgerFabricNetworkProps.Builder props;

        /**
         * @see {@link HyperledgerFabricNetwork#HyperledgerFabricNetwork}
         * @param scope The parent construct
         * @param id The ID of this network
         */
        public static Builder create(final Construct scope, final String id) {
            // scope and id are not checked here. A null one fails later, in the construct's
            // constructor.
            return new Builder(scope, id);
        }

        private Builder(final Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            this.props = new HyperledgerFabricNetworkProps.Builder();
        }

        /**
         * Set the {@link HyperledgerFabricNetworkProps#getMemberName} parameter.
         *
         * @param memberName The name of the member
         * @return this
         */
        public Builder memberName(final String memberName) {
            this.props.memberName(memberName);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getNetworkName} parameter.
         *
         * @param networkName The name of the network
         * @return this
         */
        public Builder networkName(final String networkName) {
            this.props.networkName(networkName);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getClient} parameter.
         *
         * @param client The client configuration for the network
         * @return this
         */
        public Builder client(final HyperledgerFabricClientProps client) {
            this.props.client(client);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getEnableCaLogging} parameter.
         *
         * @param enableCaLogging Whether or not to enable logging for the CA
         * @return this
         */
        public Builder enableCaLogging(final Boolean enableCaLogging) {
            // false yields an updateMember call with CaLogs Cloudwatch Enabled false.
            this.props.enableCaLogging(enableCaLogging);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getFrameworkVersion} parameter.
         *
         * @param frameworkVersion The Hyperledger Fabric framework version for the network
         * @return this
         */
        public Builder frameworkVersion(final FrameworkVersion frameworkVersion) {
            // When unset, the template gets "2.2". VERSION_1_4 becomes "1.4".
            this.props.frameworkVersion(frameworkVersion);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getMemberDescription} parameter.
         *
         * @param memberDescription A description of the member
         * @return this
         */
        public Builder memberDescription(final String memberDescription) {
            this.props.memberDescription(memberDescription);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getNetworkDescription} parameter.
         *
         * @param networkDescription A description of the network
         * @return this
         */
        public Builder networkDescription(final String networkDescription) {
            this.props.networkDescription(networkDescription);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getNetworkEdition} parameter.
         *
         * @param networkEdition The network edition
         * @return this
         */
        public Builder networkEdition(final NetworkEdition networkEdition) {
            // When unset, the template gets STANDARD.
            this.props.networkEdition(networkEdition);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getNodes} parameter.
         *
         * @param nodes The nodes for the network
         * @return this
         */
        public Builder nodes(final List<? extends HyperledgerFabricNodeProps> nodes) {
            this.props.nodes(nodes);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getProposalDurationInHours} parameter.
         *
         * @param proposalDurationInHours The amount of time that proposals on the network are considered active for
         * @return this
         */
        public Builder proposalDurationInHours(final Number proposalDurationInHours) {
            // When unset, the template gets 24 hours.
            this.props.proposalDurationInHours(proposalDurationInHours);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getThresholdComparator} parameter.
         *
         * @param thresholdComparator The comparator for the percentage of votes cast by members in order for a proposal to pass
         * @return this
         */
        public Builder thresholdComparator(final ThresholdComparator thresholdComparator) {
            // When unset, the template gets GREATER_THAN.
            this.props.thresholdComparator(thresholdComparator);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getThresholdPercentage} parameter.
         *
         * @param thresholdPercentage The percentage of votes cast by members in order for a proposal to pass
         * @return this
         */
        public Builder thresholdPercentage(final Number thresholdPercentage) {
            // When unset, the template gets 50. For example, 75 with GREATER_THAN_OR_EQUAL_TO
            // means a proposal passes at 75% of votes or more.
            this.props.thresholdPercentage(thresholdPercentage);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNetworkProps#getUsers} parameter.
         *
         * @param users The users for the network
         * @return this
         */
        public Builder users(final List<? extends HyperledgerFabricUserProps> users) {
            this.props.users(users);
            return this;
        }

        /**
         * @return a newly built instance of {@link HyperledgerFabricNetwork}.
         */
        @Override
        public HyperledgerFabricNetwork build() {
            // props.build() runs first, so a missing networkName throws NullPointerException
            // before the kernel is called.
            return new HyperledgerFabricNetwork(this.scope, this.id, this.props.build());
        }
    }
}
