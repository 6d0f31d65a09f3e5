/*
 * Checks users made from the network props and through the user Builder. Each one yields a
 * Custom::HyperledgerFabricUser carrying its id, its affiliation and two secret ARNs, and all of
 * them share one enrolling Lambda. A Builder call that lacks a userId is rejected.
 */
package io.github.vellefen.cdkhypderledgerfabricnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.Stack;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;

class HyperledgerFabricUserTest {

    @Test
    void eachUserGetsTwoSecretsAndAnEnrollment() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        final HyperledgerFabricNetwork network = HyperledgerFabricNodeTest.network(stack).users(List.of(
            HyperledgerFabricUserProps.builder().userId("alice").affilitation("org1.department1").build(),
            HyperledgerFabricUserProps.builder().userId("bob").affilitation("org1.department2").build())).build();
        // Added after the network is built, this user is counted with the two from the props.
        HyperledgerFabricUser.Builder.create(network, "Carol").userId("carol").affilitation("org2").build();
        final Template template = Template.fromStack(stack);

        // The admin password, then a private key and a signed certificate for each user.
        template.resourceCountIs("AWS::SecretsManager::Secret", 1 + 3 * 2);
        // There are three users, whether they came from the props or the Builder.
        template.resourceCountIs("Custom::HyperledgerFabricUser", 3);
        // hasResourceProperties passes if any single resource matches, so the loop checks each
        // user on its own.
        for (final String[] user : new String[][] { { "alice", "org1.department1" }, { "bob", "org1.department2" }, { "carol", "org2" } }) {
            template.hasResourceProperties("Custom::HyperledgerFabricUser", Map.of("UserId", user[0], "Affiliation", user[1],
                "PrivateKeySecretArn", Match.objectLike(Map.of("Ref", Match.anyValue())),
                "SignedCertSecretArn", Match.objectLike(Map.of("Ref", Match.anyValue()))));
        }
        // Exactly one function has this handler, however many users there are.
        assertEquals(1, template.findResources("AWS::Lambda::Function",
            Map.of("Properties", Map.of("Handler", "src/main/lambda/enroll.handler"))).size());
        // The list follows the order of the props, so index 1 is bob.
        assertEquals("org1.department2", network.getUsers().get(1).getAffiliation());
    }

    @Test
    void builderWithoutUserIdFails() {
        final Stack stack = HyperledgerFabricNetworkTest.stack();
        final HyperledgerFabricNetwork network = HyperledgerFabricNodeTest.network(stack).build();
        // The check runs in the Builder's build() before the kernel is reached, and the message is
        // exact.
        final NullPointerException e = assertThrows(NullPointerException.class,
            () -> HyperledgerFabricUser.Builder.create(network, "User").affilitation("org1").build());
        assertEquals("userId is required", e.getMessage());
    }
}
