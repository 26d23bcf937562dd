/*
 * Stand-in for the GPU image library's filter: a vertex and a fragment shader, which the
 * renderer would compile. No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
	public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n"
			+ "attribute vec4 inputTextureCoordinate;\n"
			+ "varying vec2 textureCoordinate;\n"
			+ "void main() {\n"
			+ "\tgl_Position = position;\n"
			+ "\ttextureCoordinate = inputTextureCoordinate.xy;\n"
			+ "}\n";
	public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
			+ "uniform sampler2D inputImageTexture;\n"
			+ "void main() {\n"
			+ "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
			+ "}\n";

	private final String vertexShader;
	private final String fragmentShader;

	public GPUImageFilter() {
		this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
	}

	public GPUImageFilter(String vertexShader, String fragmentShader) {
		this.vertexShader = vertexShader;
		this.fragmentShader = fragmentShader;
	}
}
