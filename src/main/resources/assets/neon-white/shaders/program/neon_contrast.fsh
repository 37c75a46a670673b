#version 150

uniform sampler2D DiffuseSampler;
uniform float NeonContrast;

in vec2 texCoord;

out vec4 fragColor;

// Stretches each colour channel away from mid grey by 1 + NeonContrast.
void main() {
    vec4 color = texture(DiffuseSampler, texCoord);
    fragColor = vec4(clamp((color.rgb - 0.5) * (1.0 + NeonContrast) + 0.5, 0.0, 1.0), 1.0);
}
