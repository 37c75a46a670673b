/*
 * Offers atmosphere names as Brigadier suggestions, filtered by the last space-separated token of
 * what the player has typed so far.
 */
package net.bralebex.neonwhite.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class AtmosphereSuggestionProvider implements SuggestionProvider<class_2168> {
	private final String[] suggestions = {"none", "regular", "dusty", "stormy", "pink"};

	public AtmosphereSuggestionProvider() {}

	@Override
	public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
		String incompleteInput = getIncompleteInput(context);

		// Input "/atmosphere " also reaches this branch, because the split drops the trailing
		// empty token and leaves "/atmosphere" as the last part.
		if (incompleteInput.equals("/atmosphere")) {
			for (String str : suggestions) {
				builder.suggest(str);
			}
		} else {
			for (String str : suggestions) {
				str = str.toLowerCase();

				// Only the candidates are lowercased, not the input, so matching is
				// case-sensitive. For example, "/atmosphere d" suggests only "dusty", while "D"
				// matches nothing.
				if (str.startsWith(incompleteInput)) {
					builder.suggest(str);
				}
			}
		}

		return builder.buildFuture();
	}

	private String getIncompleteInput(CommandContext<class_2168> context) {
		String[] split = context.getInput().split(" ");
		List<String> parts = Arrays.stream(split).toList();

		return parts.get(parts.size() - 1);
	}
}
