package io.github.vellefen.cdkhypderledgerfabricnetwork;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

/**
 * The jsii module of this library: the tarball that the kernel loads, the modules it depends on, and
 * the Java class of each of its types.
 */
@software.amazon.jsii.Internal
public final class $Module extends JsiiModule {
    private static final String FQN_PREFIX = "@vellefen/cdk-hyperledger-fabric-network.";

    public $Module() {
        // The version is the one in pom.xml and package.json.
        super("@vellefen/cdk-hyperledger-fabric-network", "1.0.0", $Module.class, "cdk-hyperledger-fabric-network@1.0.0.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        // These are the CDK and constructs modules, whose types this library extends or takes,
        // such as Construct and IVpc.
        return Arrays.asList(software.amazon.awscdk.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // A name from any other module is refused with ClassNotFoundException rather than looked
        // up in this package.
        if (!fqn.startsWith(FQN_PREFIX)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        return Class.forName($Module.class.getPackageName() + "." + fqn.substring(FQN_PREFIX.length()));
    }
}
