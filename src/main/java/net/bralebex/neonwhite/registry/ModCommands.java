/*
 * Registers an atmosphere command that takes one word argument. The word is matched
 * case-insensitively to an index from 0 to 4, which is sent to the running player in a
 * SetAtmospherePayload. Unknown words return -1 and send no feedback.
 */
package net.bralebex.neonwhite.registry;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.commands.AtmosphereSuggestionProvider;
import net.bralebex.neonwhite.network.SetAtmospherePayload;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModCommands {
    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, registrationEnvironment) ->
            dispatcher.register(class_2170.method_9247("atmosphere")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("option", StringArgumentType.word())
                    .suggests(new AtmosphereSuggestionProvider())
                    .executes(context -> {
                        // StringArgumentType.word() stops at the first space, and lowercasing lets
                        // "/atmosphere Stormy" resolve to "stormy" and index 3.
                        String option = StringArgumentType.getString(context, "option").toLowerCase();

                        // atmosphere index sent to the client, -1 for an unknown option
                        int atmosphere = switch(option) {
                            case "none" -> 0;
                            case "regular" -> 1;
                            case "dusty" -> 2;
                            case "stormy" -> 3;
                            case "pink" -> 4;
                            default -> -1;
                        };

                        if(atmosphere != -1) {
                            // When method_44023 yields null, no payload is sent, but the feedback
                            // message and the result 1 still follow.
                            class_3222 player = context.getSource().method_44023();
                            if(player != null) {
                                ServerPlayNetworking.send(player, new SetAtmospherePayload(atmosphere));
                            }

                            context.getSource().method_9226(() -> class_2561.method_43470("Switched Atmosphere"), false);
                            return 1;
                        }

                        // Unknown options end here, and no message is sent back to the source.
                        return -1;
                    })
                )
            )
        );
    }
}
