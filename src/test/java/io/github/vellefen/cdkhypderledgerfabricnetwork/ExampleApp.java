/*
 * Builds a small CDK app in us-east-1 holding one network with two nodes and two users, then adds
 * a third node through the node Builder and gives it fetch and logging calls. It synthesizes the
 * app and prints the template path followed by a count of resources for each CloudFormation type.
 * Every construct must be added before app.synth(), because synthesis reads the construct tree as
 * it stands at that moment.
 */
package io.github.vellefen.cdkhypderledgerfabricnetwork;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import software.amazon.awscdk.App;
import software.amazon.awscdk.AppProps;
import software.amazon.awscdk.Environment;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.StackProps;
import software.amazon.awscdk.customresources.AwsCustomResourcePolicy;
import software.amazon.awscdk.customresources.SdkCallsPolicyOptions;
import software.amazon.awscdk.cxapi.CloudFormationStackArtifact;

/**
 * The example app: a network of two nodes and two users, one more node added with the Builder,
 * synthesized into cdk.out/.
 */
public final class ExampleApp {

    public static void main(final String[] args) {
        // The assembly is written to cdk.out, relative to the working directory.
        final App app = new App(AppProps.builder().outdir("cdk.out").build());
        // The region is fixed so the stack is bound to one environment; every zone named below
        // lies in it.
        final Stack stack = new Stack(app, "HyperledgerFabricExample",
            StackProps.builder().env(Environment.builder().region("us-east-1").build()).build());

        // networkName and memberName are the values the props builder insists on; the rest are
        // optional.
        final HyperledgerFabricNetwork network = HyperledgerFabricNetwork.Builder.create(stack, "Network")
            .networkName("ExampleNetwork")
            .memberName("ExampleMember")
            .nodes(List.of(
                HyperledgerFabricNodeProps.builder().build(),
                HyperledgerFabricNodeProps.builder().availabilityZone("us-east-1b").instanceType(InstanceType.STANDARD5_LARGE)
                    .enableChaincodeLogging(false).enableNodeLogging(true).build()))
            .users(List.of(
                HyperledgerFabricUserProps.builder().userId("alice").affilitation("member.department1").build(),
                HyperledgerFabricUserProps.builder().userId("bob").affilitation("member.department2").build()))
            .build();

        // Created with the network as its scope, so it joins the nodes the network made from its
        // props.
        final HyperledgerFabricNode extra = HyperledgerFabricNode.Builder.create(network, "ExtraNode")
            .availabilityZone("us-east-1c").instanceType(InstanceType.BURSTABLE3_MEDIUM).build();
        // One policy that allows SDK calls on any resource serves both calls below.
        final AwsCustomResourcePolicy policy = AwsCustomResourcePolicy.fromSdkCalls(
            SdkCallsPolicyOptions.builder().resources(AwsCustomResourcePolicy.ANY_RESOURCE).build());
        extra.fetchData(policy);
        extra.configureLogging(policy);

        // The stack is looked up in the synthesized assembly by its name.
        final CloudFormationStackArtifact artifact = app.synth().getStackByName(stack.getStackName());
        System.out.println("Template: " + artifact.getTemplateFullPath());
        // A TreeMap prints the resource types in alphabetical order.
        final Map<String, Integer> counts = new TreeMap<>();
        @SuppressWarnings("unchecked")
        final Map<String, Map<String, Object>> resources = (Map<String, Map<String, Object>>) ((Map<String, Object>) artifact.getTemplate()).get("Resources");
        // merge starts a type at 1 and adds 1 for each further resource; three resources of type X
        // print as "3 X".
        resources.values().forEach(resource -> counts.merge((String) resource.get("Type"), 1, Integer::sum));
        counts.forEach((type, count) -> System.out.println(count + " " + type));
    }
}
