/*
 * Checks the network construct by building it in a fresh stack and matching the synthesized Member
 * resource. The first test checks that every given value reaches the member, with the admin
 * password held as a Secrets Manager reference. The second checks the defaults used when only the
 * two names are given. The third shows that a missing networkName is rejected by the Java props
 * builder.
 */
package io.github.vellefen.cdkhypderledgerfabricnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.App;
import software.amazon.awscdk.Environment;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.StackProps;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;

class HyperledgerFabricNetworkTest {

    /**
     * A new App on each call keeps the tests from sharing a construct tree.
     */
    static Stack stack() {
        return new Stack(new App(), "TestStack", StackProps.builder().env(Environment.builder().region("us-east-1").build()).build());
    }

    /**
     * Fails the test unless there is exactly one member, then returns that member's Properties
     * map.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> memberProperties(final Template template) {
        final Map<String, Map<String, Object>> members = template.findResources("AWS::ManagedBlockchain::Member");
        assertEquals(1, members.size());
        return (Map<String, Object>) members.values().iterator().next().get("Properties");
    }

    @Test
    void memberCarriesEveryGivenValueAndASecretPassword() {
        final Stack stack = stack();
        // The result is kept so the id getters can be checked once the template is built.
        final HyperledgerFabricNetwork network = HyperledgerFabricNetwork.Builder.create(stack, "Network")
            .networkName("Net").networkDescription("Net description")
            .memberName("Member").memberDescription("Member description")
            .frameworkVersion(FrameworkVersion.VERSION_1_4).networkEdition(NetworkEdition.STARTER)
            .proposalDurationInHours(48).thresholdPercentage(75).thresholdComparator(ThresholdComparator.GREATER_THAN_OR_EQUAL_TO)
            .enableCaLogging(true)
            .build();
        final Template template = Template.fromStack(stack);

        // The enum values appear as resource strings: VERSION_1_4 becomes "1.4", and the admin
        // username is always "admin".
        template.hasResourceProperties("AWS::ManagedBlockchain::Member", Map.of(
            "NetworkConfiguration", Map.of(
                "Name", "Net", "Description", "Net description", "Framework", "HYPERLEDGER_FABRIC", "FrameworkVersion", "1.4",
                "NetworkFrameworkConfiguration", Map.of("NetworkFabricConfiguration", Map.of("Edition", "STARTER")),
                "VotingPolicy", Map.of("ApprovalThresholdPolicy", Map.of(
                    "ProposalDurationInHours", 48, "ThresholdPercentage", 75, "ThresholdComparator", "GREATER_THAN_OR_EQUAL_TO"))),
            "MemberConfiguration", Map.of("Name", "Member", "Description", "Member description",
                "MemberFrameworkConfiguration", Map.of("MemberFabricConfiguration", Map.of("AdminUsername", "admin")))));
        // The whole MemberConfiguration is turned into text, because the password sits inside it
        // as a dynamic reference rather than a literal.
        final String password = String.valueOf(memberProperties(template).get("MemberConfiguration"));
        assertTrue(password.contains("{{resolve:secretsmanager:"), password);
        // The admin password is the only secret in this stack.
        template.resourceCountIs("AWS::SecretsManager::Secret", 1);
        // Before deployment the ids are unresolved tokens, so only the token prefix can be
        // checked.
        assertTrue(network.getNetworkId().startsWith("${Token["));
        assertTrue(network.getMemberId().startsWith("${Token["));
    }

    @Test
    void optionalNetworkValuesTakeTheirDefaults() {
        final Stack stack = stack();
        // Only the two required names are set, so every other value below comes from the defaults.
        HyperledgerFabricNetwork.Builder.create(stack, "Network").networkName("Net").memberName("Member").build();

        // The defaults are framework 2.2, the STANDARD edition, and proposals lasting 24 hours
        // that pass at more than 50 percent.
        Template.fromStack(stack).hasResourceProperties("AWS::ManagedBlockchain::Member", Map.of(
            "NetworkConfiguration", Match.objectLike(Map.of(
                "FrameworkVersion", "2.2",
                "NetworkFrameworkConfiguration", Map.of("NetworkFabricConfiguration", Map.of("Edition", "STANDARD")),
                "VotingPolicy", Map.of("ApprovalThresholdPolicy", Map.of(
                    "ProposalDurationInHours", 24, "ThresholdPercentage", 50, "ThresholdComparator", "GREATER_THAN"))))));
    }

    @Test
    void networkNameIsRequiredBeforeTheKernel() {
        // The check runs in the builder's build(), so it fails before any object reaches the
        // kernel, and the message is exact.
        final NullPointerException e = assertThrows(NullPointerException.class,
            () -> HyperledgerFabricNetworkProps.builder().memberName("Member").build());
        assertEquals("networkName is required", e.getMessage());
    }
}
