/*
 * Checks that each node yields one Node resource plus two SDK custom-resource calls: getNode, and
 * updateNode carrying that node's logging flags. This holds whether the node comes from the
 * network props or from the node Builder. The file also covers the single default node, turning CA
 * logging off through updateMember, and a given client VPC taking the place of a new one. The
 * helpers find resources by their properties, or by text in the serialized Create call of each
 * Custom::AWS resource.
 */
package io.github.vellefen.cdkhypderledgerfabricnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.Stack;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.customresources.AwsCustomResourcePolicy;
import software.amazon.awscdk.customresources.SdkCallsPolicyOptions;
import software.amazon.awscdk.services.ec2.Vpc;

class HyperledgerFabricNodeTest {

    /**
     * Sets only the required names, so callers can add more before build().
     */
    static HyperledgerFabricNetwork.Builder network(final Stack stack) {
        return HyperledgerFabricNetwork.Builder.create(stack, "Network").networkName("Net").memberName("Member");
    }

    /** The logical id of the one CfnNode in that zone with that instance type. */
    static String nodeId(final Template template, final String zone, final String instanceType) {
        final Map<String, Map<String, Object>> nodes = template.findResources("AWS::ManagedBlockchain::Node", Map.of(
            "Properties", Map.of("NodeConfiguration", Map.of("AvailabilityZone", zone, "InstanceType", instanceType))));
        assertEquals(1, nodes.size(), zone + " " + instanceType);
        return nodes.keySet().iterator().next();
    }

    /** Asserts that exactly one Managed Blockchain call of that action holds every one of the texts. */
    static void assertCall(final Template template, final String action, final String... texts) {
        // Each Create map is read through its Java toString, so its JSON pieces keep their quotes,
        // and an Fn::GetAtt list prints as [logicalId, NodeId].
        final long calls = template.findResources("Custom::AWS").values().stream()
            .map(resource -> String.valueOf(((Map<?, ?>) resource.get("Properties")).get("Create")))
            .filter(create -> create.contains("\"action\":\"" + action + "\"") && List.of(texts).stream().allMatch(create::contains))
            .count();
        // Zero matches fail the test, and so do duplicate calls.
        assertEquals(1, calls, action + " " + List.of(texts));
    }

    static void assertNodeCalls(final Template template, final String node, final boolean chaincodeLogs, final boolean peerLogs) {
        // Matches the printed Fn::GetAtt of the node; for logical id X this is "[X, NodeId]".
        final String nodeRef = "[" + node + ", NodeId]";
        // The getNode call must name this node and carry both the NetworkId and MemberId keys.
        assertCall(template, "getNode", nodeRef, "NetworkId", "MemberId");
        // Concatenating a boolean writes true or false; with chaincodeLogs false and peerLogs
        // true, the text reads ChaincodeLogs Enabled:false and PeerLogs Enabled:true.
        assertCall(template, "updateNode", nodeRef, "\"ChaincodeLogs\":{\"Cloudwatch\":{\"Enabled\":" + chaincodeLogs + "}},"
            + "\"PeerLogs\":{\"Cloudwatch\":{\"Enabled\":" + peerLogs + "}}");
    }

    @Test
    void nodePropsYieldOneNodeEachWithItsCalls() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        final HyperledgerFabricNetwork network = network(stack).nodes(List.of(
            HyperledgerFabricNodeProps.builder().availabilityZone("us-east-1b").instanceType(InstanceType.STANDARD5_LARGE)
                .enableChaincodeLogging(false).enableNodeLogging(true).build(),
            HyperledgerFabricNodeProps.builder().availabilityZone("us-east-1c").instanceType(InstanceType.COMPUTE5_XLARGE2)
                .enableChaincodeLogging(true).enableNodeLogging(false).build())).build();
        final Template template = Template.fromStack(stack);

        template.resourceCountIs("AWS::ManagedBlockchain::Node", 2);
        // enableNodeLogging drives PeerLogs and enableChaincodeLogging drives ChaincodeLogs, and
        // STANDARD5_LARGE appears as bc.m5.large.
        assertNodeCalls(template, nodeId(template, "us-east-1b", "bc.m5.large"), false, true);
        assertNodeCalls(template, nodeId(template, "us-east-1c", "bc.c5.2xlarge"), true, false);
        // The getter returns the enum, not the resource string.
        assertEquals(InstanceType.COMPUTE5_XLARGE2, network.getNodes().get(1).getInstanceType());
    }

    @Test
    void builderNodeGetsItsOwnNodeAndCalls() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        // The network already holds its default node, so adding this one makes two.
        final HyperledgerFabricNode node = HyperledgerFabricNode.Builder.create(network(stack).build(), "Extra")
            .availabilityZone("us-east-1d").instanceType(InstanceType.BURSTABLE3_LARGE).enableNodeLogging(false).build();
        final AwsCustomResourcePolicy policy = AwsCustomResourcePolicy.fromSdkCalls(
            SdkCallsPolicyOptions.builder().resources(AwsCustomResourcePolicy.ANY_RESOURCE).build());
        // A Builder node makes its calls only through these two methods; chaincode logging was not
        // set and comes out true.
        node.fetchData(policy);
        node.configureLogging(policy);
        final Template template = Template.fromStack(stack);

        template.resourceCountIs("AWS::ManagedBlockchain::Node", 2);
        assertNodeCalls(template, nodeId(template, "us-east-1d", "bc.t3.large"), true, false);
        // The endpoint is a token until deployment.
        assertTrue(node.getEndpoint().startsWith("${Token["), node.getEndpoint());
    }

    @Test
    void networkWithoutNodesGetsOneDefaultNode() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        network(stack).build();
        final Template template = Template.fromStack(stack);

        // With no nodes given, one node is made in us-east-1a on bc.t3.small, with both logs on.
        template.resourceCountIs("AWS::ManagedBlockchain::Node", 1);
        assertNodeCalls(template, nodeId(template, "us-east-1a", "bc.t3.small"), true, true);
    }

    @Test
    void caLoggingCanBeTurnedOff() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        network(stack).enableCaLogging(false).build();

        // The CA logging flag reaches the member through the updateMember call.
        assertCall(Template.fromStack(stack), "updateMember", "\"CaLogs\":{\"Cloudwatch\":{\"Enabled\":false}}");
    }

    @Test
    void givenClientVpcIsUsed() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        // Built in the same stack as the network, so it shares the stack's logical ids.
        final Vpc vpc = Vpc.Builder.create(stack, "GivenVpc").build();
        network(stack).client(HyperledgerFabricClientProps.builder().vpc(vpc).build()).build();
        final Template template = Template.fromStack(stack);

        // There is one VPC, the given one, so the network made none of its own.
        template.resourceCountIs("AWS::EC2::VPC", 1);
        // The endpoint refers to the given VPC's CfnVPC, whose logical id is read from the VPC's
        // default child.
        template.hasResourceProperties("AWS::EC2::VPCEndpoint", Map.of(
            "VpcId", Map.of("Ref", stack.getLogicalId((software.amazon.awscdk.CfnElement) vpc.getNode().getDefaultChild())),
            "PrivateDnsEnabled", true));
    }
}
