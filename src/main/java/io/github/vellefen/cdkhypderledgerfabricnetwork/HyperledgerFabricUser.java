package io.github.vellefen.cdkhypderledgerfabricnetwork;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * A Hyperledger Fabric user.
 */
@Jsii(module = io.github.vellefen.cdkhypderledgerfabricnetwork.$Module.class, fqn = "@vellefen/cdk-hyperledger-fabric-network.HyperledgerFabricUser")
public class HyperledgerFabricUser extends software.constructs.Construct {

    /**
     * This constructor wraps an existing object that the jsii kernel returns. No constructor logic
     * runs on the Java side.
     */
    protected HyperledgerFabricUser(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected HyperledgerFabricUser(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Constructs a new instance.
     * @param scope The parent construct.
     * @param id The construct id.
     * @param props The props.
     */
    public HyperledgerFabricUser(@NotNull final io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricNetwork scope, @NotNull final java.lang.String id, @NotNull final io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUserProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // The arguments are null-checked before anything crosses into the jsii engine, so a
        // missing argument fails in Java with a message that names it. The engine then creates the
        // backing object and binds it to this instance.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * The affiliation of the newly formed user.
     */
    public @NotNull java.lang.String getAffiliation() {
        // Nothing is cached in Java. Every call asks the kernel for the current value.
        return Kernel.get(this, "affiliation", NativeType.forClass(java.lang.String.class));
    }

    /**
     * ID for the newly formed user.
     */
    public @NotNull java.lang.String getUserId() {
        return Kernel.get(this, "userId", NativeType.forClass(java.lang.String.class));
    }

    /**
     * The AWS Secret for the private key.
     */
    public @NotNull software.amazon.awscdk.services.secretsmanager.Secret getUserPrivateKeySecret() {
        return Kernel.get(this, "userPrivateKeySecret", NativeType.forClass(software.amazon.awscdk.services.secretsmanager.Secret.class));
    }

    /**
     * The AWS Secret for the signed certificate.
     */
    public @NotNull software.amazon.awscdk.services.secretsmanager.Secret getUserSignedCertSecret() {
        return Kernel.get(this, "userSignedCertSecret", NativeType.forClass(software.amazon.awscdk.services.secretsmanager.Secret.class));
    }

    /**
     * A fluent builder for {@link io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUser}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUser> {
        private final io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricNetwork scope;
        private final java.lang.String id;
        private final io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUserProps.Builder props;

        /**
         * @param scope The parent construct.
         * @param id The construct id.
         */
        public static Builder create(final io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricNetwork scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricNetwork scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Props are collected in a nested props builder. Checks for required values are
            // deferred until build().
            this.props = new io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUserProps.Builder();
        }

        /**
         * The affiliation of the newly formed user.
         * @param affilitation The affiliation of the newly formed user.
         */
        public Builder affilitation(final java.lang.String affilitation) {
            this.props.affilitation(affilitation);
            return this;
        }

        /**
         * ID for the newly formed user.
         * @param userId ID for the newly formed user.
         */
        public Builder userId(final java.lang.String userId) {
            this.props.userId(userId);
            return this;
        }

        /**
         * @returns a newly built instance of {@link io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUser}.
         */
        @Override
        public io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUser build() {
            // props.build() throws NullPointerException if affilitation or userId was never set.
            // That happens before the construct is created. A null scope or id fails in the
            // constructor instead.
            return new io.github.vellefen.cdkhypderledgerfabricnetwork.HyperledgerFabricUser(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
