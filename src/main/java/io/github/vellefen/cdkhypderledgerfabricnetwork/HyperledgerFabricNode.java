/*
 * Exposes a Hyperledger Fabric node construct to Java by forwarding constructors, methods and
 * property accesses to an object held by the jsii kernel, so no node state is stored in Java
 * fields. The public constructors create that kernel object from the network scope, an id and
 * optional props. Getters and setters read and write its properties by name through Kernel, and
 * the static constructNodes helper returns a read-only list of proxies. The nested Builder gathers
 * optional settings into a lazily created HyperledgerFabricNodeProps.Builder and passes them to
 * the three-argument constructor when build is called.
 */
package io.github.vellefen.cdkhypderledgerfabricnetwork;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.customresources.AwsCustomResourcePolicy;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

/**
 * The fqn ties this class to the type name the kernel uses, so kernel objects of that type come
 * back to Java wrapped as HyperledgerFabricNode.
 */
@Jsii(module = $Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricNode")
public class HyperledgerFabricNode extends Construct {

    /**
     * Wraps a kernel object that already exists, for example a node returned inside the list from
     * constructNodes, without creating a new one.
     */
    protected HyperledgerFabricNode(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass choose how initialization happens instead of creating the kernel object
     * here.
     */
    protected HyperledgerFabricNode(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    public HyperledgerFabricNode(final @NotNull HyperledgerFabricNetwork scope, final @NotNull String id, final @Nullable HyperledgerFabricNodeProps props) {
        // JSII mode leaves the kernel object uncreated, so the next line can create it with these
        // constructor arguments.
        super(JsiiObject.InitializationMode.JSII);
        // Scope and id are null-checked before the kernel is called, while props may be null and
        // is passed through unchanged.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), props });
    }

    public HyperledgerFabricNode(final @NotNull HyperledgerFabricNetwork scope, final @NotNull String id) {
        super(JsiiObject.InitializationMode.JSII);
        // Props is left out of the argument array altogether rather than sent as null.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required") });
    }

    @NotNull
    public static List<HyperledgerFabricNode> constructNodes(final @NotNull HyperledgerFabricNetwork scope, final @Nullable List<? extends HyperledgerFabricNodeProps> nodeProps) {
        // Scope must be non-null, but nodeProps may be null. The kernel's list is wrapped as
        // unmodifiable, so callers cannot add or remove nodes from the returned list.
        return Collections.unmodifiableList(JsiiObject.jsiiStaticCall(HyperledgerFabricNode.class, "constructNodes", NativeType.listOf(NativeType.forClass(HyperledgerFabricNode.class)), new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), nodeProps }));
    }

    @NotNull
    public static List<HyperledgerFabricNode> constructNodes(final @NotNull HyperledgerFabricNetwork scope) {
        return Collections.unmodifiableList(JsiiObject.jsiiStaticCall(HyperledgerFabricNode.class, "constructNodes", NativeType.listOf(NativeType.forClass(HyperledgerFabricNode.class)), new Object[] { java.util.Objects.requireNonNull(scope, "scope is required") }));
    }

    /**
     * The kernel-side node does the work and nothing is returned. A null policy fails here, before
     * the kernel is reached.
     */
    public void configureLogging(final @NotNull AwsCustomResourcePolicy sdkCallPolicy) {
        Kernel.call(this, "configureLogging", NativeType.VOID, new Object[] { java.util.Objects.requireNonNull(sdkCallPolicy, "sdkCallPolicy is required") });
    }

    /**
     * Like configureLogging, the call is forwarded with a required policy and returns nothing.
     */
    public void fetchData(final @NotNull AwsCustomResourcePolicy dataSdkCallPolicy) {
        Kernel.call(this, "fetchData", NativeType.VOID, new Object[] { java.util.Objects.requireNonNull(dataSdkCallPolicy, "dataSdkCallPolicy is required") });
    }

    @NotNull
    public String getAvailabilityZone() {
        // Property getters ask the kernel on every call and keep no cached copy, so they always
        // show the current kernel-side value.
        return Kernel.get(this, "availabilityZone", NativeType.forClass(String.class));
    }

    @NotNull
    public Boolean getEnableChaincodeLogging() {
        return Kernel.get(this, "enableChaincodeLogging", NativeType.forClass(Boolean.class));
    }

    @NotNull
    public Boolean getEnableNodeLogging() {
        return Kernel.get(this, "enableNodeLogging", NativeType.forClass(Boolean.class));
    }

    @NotNull
    public InstanceType getInstanceType() {
        return Kernel.get(this, "instanceType", NativeType.forClass(InstanceType.class));
    }

    @NotNull
    public String getMemberId() {
        return Kernel.get(this, "memberId", NativeType.forClass(String.class));
    }

    @NotNull
    public String getNetworkId() {
        return Kernel.get(this, "networkId", NativeType.forClass(String.class));
    }

    @NotNull
    public String getNodeId() {
        return Kernel.get(this, "nodeId", NativeType.forClass(String.class));
    }

    @NotNull
    public String getEndpoint() {
        return Kernel.get(this, "endpoint", NativeType.forClass(String.class));
    }

    public void setEndpoint(@NotNull final String value) {
        // A null endpoint is rejected in Java, so the kernel never receives it.
        Kernel.set(this, "endpoint", java.util.Objects.requireNonNull(value, "endpoint is required"));
    }

    @NotNull
    public String getEventEndpoint() {
        return Kernel.get(this, "eventEndpoint", NativeType.forClass(String.class));
    }

    public void setEventEndpoint(@NotNull final String value) {
        // As with setEndpoint, null is rejected before the value is written through the kernel.
        Kernel.set(this, "eventEndpoint", java.util.Objects.requireNonNull(value, "eventEndpoint is required"));
    }

    /**
     * @see {@link HyperledgerFabricNode}
     */
    public static final class Builder implements software.amazon.jsii.Builder<HyperledgerFabricNode> {
        // Required parameters.
        private final HyperledgerFabricNetwork scope;
        /**
         * Scope and id are stored without checks. A null value only fails later, in the
         * constructor that build calls.
         */
        private final String id;

        // Properties that may be lazy initialized.
        private HyperledgerFabricNodeProps.Builder props;

        /**
         * @see {@link HyperledgerFabricNode#HyperledgerFabricNode}
         * @param scope The {@link HyperledgerFabricNetwork} the node belongs to
         * @param id The ID of this node
         */
        public static Builder create(final HyperledgerFabricNetwork scope, final String id) {
            // A single call here fixes the required scope and id, and the chained setters that
            // follow fill in only the optional props.
            return new Builder(scope, id);
        }

        private Builder(final HyperledgerFabricNetwork scope, final String id) {
            this.scope = scope;
            this.id = id;
        }

        /**
         * Set the {@link HyperledgerFabricNodeProps#getAvailabilityZone} parameter.
         *
         * @param availabilityZone The availability zone for the node
         * @return this
         */
        public Builder availabilityZone(final String availabilityZone) {
            // Every option setter goes through props(), so the first setter called creates the
            // props builder and later ones add to it.
            this.props().availabilityZone(availabilityZone);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNodeProps#getEnableChaincodeLogging} parameter.
         *
         * @param enableChaincodeLogging Whether chaincode logs are published for this peer node
         * @return this
         */
        public Builder enableChaincodeLogging(final Boolean enableChaincodeLogging) {
            this.props().enableChaincodeLogging(enableChaincodeLogging);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNodeProps#getEnableNodeLogging} parameter.
         *
         * @param enableNodeLogging Whether node logs are published for this peer node
         * @return this
         */
        public Builder enableNodeLogging(final Boolean enableNodeLogging) {
            this.props().enableNodeLogging(enableNodeLogging);
            return this;
        }
        /**
         * Set the {@link HyperledgerFabricNodeProps#getInstanceType} parameter.
         *
         * @param instanceType The instance type for the node
         * @return this
         */
        public Builder instanceType(final InstanceType instanceType) {
            this.props().instanceType(instanceType);
            return this;
        }

        /**
         * @return a newly built instance of {@link HyperledgerFabricNode}.
         */
        @Override
        public HyperledgerFabricNode build() {
            // If no option setter was called, props is still null and null is passed to the
            // three-argument constructor, which the kernel receives as an absent props value.
            return new HyperledgerFabricNode(
                this.scope,
                this.id,
                this.props != null ? this.props.build() : null
            );
        }

        private HyperledgerFabricNodeProps.Builder props() {
            // Creating the props builder only on demand is what lets build tell "no options set"
            // apart from an empty props object.
            if (this.props == null) {
                this.props = new HyperledgerFabricNodeProps.Builder();
            }
            return this.props;
        }
    }
}
